// Stands in for MVPArms' IModel: a data layer that is released with its presenter.
package com.jess.arms.mvp;

public interface IModel {

    void onDestroy();
}
