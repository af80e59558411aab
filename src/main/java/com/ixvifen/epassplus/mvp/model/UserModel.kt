/*
 * Fetches the app's initial data from the server for a fragment-scoped screen: initApp reads the
 * stored login value and passes it to the ActiveApi service obtained through the repository
 * manager, returning the call as an Observable.
 */
package com.ixvifen.epassplus.mvp.model

import android.app.Application

import com.ixvifen.epassplus.mvp.contract.UserContract
import com.ixvifen.epassplus.mvp.model.api.ActiveApi
import com.ixvifen.epassplus.mvp.model.entity.BaseHttpResult
import com.ixvifen.epassplus.mvp.model.entity.InitAppRsp
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.orhanobut.hawk.Hawk

import io.reactivex.Observable

import javax.inject.Inject

@FragmentScope
class UserModel
@Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), UserContract.Model {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application


    override fun initApp(): Observable<BaseHttpResult<InitAppRsp>> {
        // Hawk hands back the given default when no login has been stored, so the request is still
        // built and sent before a login is saved.
        val login = Hawk.get<String>("login", "")
        return mRepositoryManager.obtainRetrofitService(ActiveApi::class.java)
                .initApp(login)
    }

    override fun onDestroy() {
        super.onDestroy()
    }


}
