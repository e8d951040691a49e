/*
 * Shows a paged, pull-to-refresh list of messages for the message tab. The fragment keeps its own
 * page counter and an accumulated msgBeanList, and refresh or load-more asks the presenter for a
 * page. The presenter answers through setData, which merges the page, updates the noMore and
 * hasdata flags and refreshes the adapter. Bus events for a bound or switched company reload page
 * 1, and tapping an item opens MsgInfoActivity with the message and its callback link.
 */
package com.garletro.muniu.activity.message;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.roberyao.mvpbase.presentation.AdapterItemListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.otto.Subscribe;
import com.garletro.muniu.Injection;
import com.garletro.muniu.R;
import com.garletro.muniu.activity.BaseFragment;
import com.garletro.muniu.adapter.MsgAdapter;
import com.garletro.muniu.data.bean.MessageBean;
import com.garletro.muniu.util.MyBus;
import com.garletro.muniu.widget.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends BaseFragment<MessageContract.View, MessageContract.Presenter>
        implements MessageContract.View {

    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.lay_back)
    LinearLayout layBack;
    @Bind(R.id.refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.imag_empty_msg)
    ImageView emptyMsg;
    private MsgAdapter adapter;
    /**
     * 1-based number of the page last requested. setData reads it to tell a refresh from a
     * load-more, so it has to be set before each request.
     */
    private int pageNum = 1;
    /**
     * Set when a load-more page comes back empty; cleared only when a new page 1 replaces the
     * list.
     */
    private boolean noMore;
    List<MessageBean> msgBeanList = new ArrayList<>();
    /**
     * False after a page-1 result that repeats an item already shown at the same position.
     */
    private boolean hasdata = true;


    @Override
    public Context getActivityContext() {
        return getActivity();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_msg;
    }

    @Override
    public MessageContract.Presenter createPresenter() {
        return new MessagePresenter(Injection.provideMessageListUseCase());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registering here pairs with unregister in onDestroyView, so bus events reach the
        // fragment only while its view exists.
        MyBus.getInstance().register(this);
        layBack.setVisibility(View.GONE);
        txtTitle.setText(getString(R.string.tab_name_msg));
        initView();
        getPresenter().getMsgList(pageNum);
        Log.e("MessageFragment@@@ ", "....onViewCreated....");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("MessageFragment@@@ ", "....isVisibleToUser...." + getUserVisibleHint());
    }


    private void initView() {
        adapter = new MsgAdapter(getContext());
        adapter.setAdapterItemListener(new AdapterItemListener<MessageBean>() {
            @Override
            public void onItemClickListener(MessageBean data, int position, int id, View view) {
                Intent intent = new Intent(getContext(), MsgInfoActivity.class);
                intent.putExtra("msgBean", data);
                intent.putExtra("htmlData", data.getCallbackLink());
                getContext().startActivity(intent);
            }
        });
        LinearLayoutManager layout = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layout);
        recyclerView.setAdapter(adapter);
        recyclerView.setFocusable(false);
        recyclerView.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 2));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        ClassicsHeader header = new ClassicsHeader(getActivityContext());
        header.setPrimaryColors(getResources().getColor(R.color.colorPrimary), Color.WHITE);
        smartRefreshLayout.setRefreshHeader(header);
        smartRefreshLayout.setEnableLoadmore(true);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull right after a refresh that found nothing new only stops the spinner and
                // toasts. It then re-arms hasdata, so the following pull fetches page 1 again.
                if (!hasdata) {
                    endRefresh();
                    showToast(getString(R.string.str_no_latest_msg));
                    hasdata = true;
                }else {
                    pageNum = 1;
                    getPresenter().getMsgList(1);
                }
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // After an empty load-more page, further load-more attempts stop without a request
                // until page 1 is reloaded.
                if (noMore) {
                    showToast(getString(R.string.str_no_more));
                    endRefresh();
                } else {
                    pageNum += 1;
                    getPresenter().getMsgList(pageNum);
                }
            }
        });
    }

    @Override
    public void setData(List<MessageBean> data) {
        // An empty page beyond 1 keeps the shown list and sets noMore; pageNum stays at that empty
        // page's number.
        if (data.size() == 0 && pageNum > 1) {
            // 加载更多时的空页：保留已显示的消息，不再加载
            noMore = true;
        } else if (data.size() == 0) {
            emptyMsg.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyMsg.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // Page-1 items are compared by id at equal positions, and a single match marks the
            // result as nothing new. Example: shown ids [5,4,3] and a new page [6,5,4] never
            // match, so the list is replaced; [5,4,3] again matches at index 0.
            if (pageNum == 1) {
                hasdata = true;
                if (!data.isEmpty() && !msgBeanList.isEmpty()) {
                    for (int i = 0; i < data.size() && i < msgBeanList.size(); i++) {
                        if (msgBeanList.get(i).getId().equals(data.get(i).getId())) {
                            hasdata = false;
                        }
                    }
                }
            }
            // Load-more pages are always appended, and a new page 1 replaces the list. When page 1
            // is not new, the pageNum division rounds up: 25 kept items and a page of 10 give
            // (25+10-1)/10 = 3, so the next load-more asks for page 4.
            if (hasdata || pageNum!=1) {
                if (pageNum == 1) {
                    msgBeanList.clear();
                    noMore = false;
                }
                msgBeanList.addAll(data);
            } else {
                // 没有新消息时保留已加载的各页，加载更多从其后一页接着取
                pageNum = (msgBeanList.size() + data.size() - 1) / data.size();
            }
            smartRefreshLayout.setEnableLoadmore(true);
            adapter.setDatas(msgBeanList);
            adapter.notifyDataSetChanged();
        }
        // Runs on every path, including an empty page, so whichever spinner is active stops.
        endRefresh();
    }

    @Override
    public void endRefresh() {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }

    @Subscribe
    public void onMyEvent(String notice) {
        // Only the bind_comp_success notice reloads; other String events are ignored.
        if (notice.equals("bind_comp_success")) {
            Log.e("##绑定成功##", "MessageFragment刷新");
            pageNum = 1;
            getPresenter().getMsgList(pageNum);
        }
    }
    /**
     * Any Integer posted on the bus reloads page 1; the value itself is not used.
     */
    @Subscribe
    public void onSwitchCompEvent(Integer selectedOption) {
            Log.e("##切换公司##", "MessageFragment刷新");
            pageNum = 1;
            getPresenter().getMsgList(pageNum);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife.unbind nulls the bound view fields through the generated binder's unbind.
        ButterKnife.unbind(this);
        MyBus.getInstance().unregister(this);
    }
}
