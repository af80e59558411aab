/*
 * Fills the presenter field of a WorkFragment: injectMembers pulls a presenter from the stored
 * provider and passes it to the shared base-fragment injector.
 */
package com.ixvifen.epassplus.mvp.ui.fragment;

import com.ixvifen.epassplus.mvp.presenter.WorkPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkFragment_MembersInjector implements MembersInjector<WorkFragment> {
    private final Provider<WorkPresenter> mPresenterProvider;

    public WorkFragment_MembersInjector(Provider<WorkPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<WorkFragment> create(
            Provider<WorkPresenter> mPresenterProvider) {
        return new WorkFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(WorkFragment instance) {
        // The provider's get() runs once per injection.
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
