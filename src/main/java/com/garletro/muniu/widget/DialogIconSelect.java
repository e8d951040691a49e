/*
 * Builds a title-less dialog in code with three stacked full-width buttons, and forwards a tap to
 * the matching method of the listener passed to the constructor.
 */
package com.garletro.muniu.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * 选择图片来源的对话框：拍照、相册、取消。
 */
public class DialogIconSelect extends Dialog implements View.OnClickListener {

    /**
     * The caller implements this interface; one method runs per button tap, after the dialog has
     * started closing.
     */
    public interface ClickListenerInferface {
        void doPhotograph();

        void doAlbum();

        void doCancel();
    }

    private final ClickListenerInferface clickListenerInferface;
    private final Button btnPhotograph;
    private final Button btnAlbum;

    public DialogIconSelect(Context context, ClickListenerInferface clickListenerInferface) {
        super(context);
        this.clickListenerInferface = clickListenerInferface;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        btnPhotograph = addButton(root, "拍照");
        btnAlbum = addButton(root, "相册");
        // The cancel button keeps no field, because onClick sends any view that is neither stored
        // button to doCancel.
        addButton(root, "取消");
        setContentView(root);
    }

    private Button addButton(LinearLayout root, String text) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(this);
        root.addView(button, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return button;
    }

    @Override
    public void onClick(View v) {
        // Dismissing first means the dialog is already closing when a callback opens the camera or
        // the gallery; closing by the back key or an outside touch calls no callback.
        dismiss();
        if (v == btnPhotograph) {
            clickListenerInferface.doPhotograph();
        } else if (v == btnAlbum) {
            clickListenerInferface.doAlbum();
        } else {
            clickListenerInferface.doCancel();
        }
    }
}
