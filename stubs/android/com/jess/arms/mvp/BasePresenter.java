// Stands in for MVPArms' BasePresenter: holds the model and the view.
package com.jess.arms.mvp;

import dagger.internal.Preconditions;

public class BasePresenter<M extends IModel, V extends IView> implements IPresenter {

    protected M mModel;
    protected V mRootView;

    public BasePresenter(M model, V rootView) {
        this.mModel = Preconditions.checkNotNull(model, "model is required");
        this.mRootView = Preconditions.checkNotNull(rootView, "rootView is required");
    }

    /**
     * Called by BaseActivity / BaseFragment when the view is destroyed; releases the model.
     */
    @Override
    public void onDestroy() {
        if (mModel != null) {
            mModel.onDestroy();
        }
    }
}
