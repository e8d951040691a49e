/*
 * Builds the company list request for the home screen: the Observable comes from
 * UserRepository.getCompanyList with the user id from the request value, and HomePresenter
 * subscribes to it expecting an HttpResponse holding a list of CompanyInfo.
 */
package com.garletro.muniu.activity.home;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.roberyao.mvpbase.domain.UseCase;
import com.garletro.muniu.activity.user.UserRepository;
import com.garletro.muniu.data.bean.CompanyInfo;

import java.util.List;

import rx.Observable;

public class HomeUseCase extends UseCase<HomeRequestValue> {

    UserRepository userRepository;

    public HomeUseCase(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(HomeRequestValue homeRequestValue) {

        return userRepository.getCompanyList(homeRequestValue.getUserId());
    }

    private CompanyInfo getData(String data){
        Gson gson = new Gson();
        List<CompanyInfo> companyInfos = gson.fromJson(data, new TypeToken<List<CompanyInfo>>() {}.getType());
        return companyInfos.get(0);
    }
}
