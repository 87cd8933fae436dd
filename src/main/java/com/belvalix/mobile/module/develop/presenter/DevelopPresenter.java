/*
 * Pairs a develop view with a newly created DevelopModel and exposes both as public fields; it has
 * no behavior of its own.
 */
package com.belvalix.mobile.module.develop.presenter;

import com.belvalix.mobile.module.develop.model.DevelopModel;
import com.belvalix.mobile.module.develop.model.IDevelopModel;
import com.belvalix.mobile.module.develop.view.IDevelopView;

public class DevelopPresenter{

    public IDevelopModel mDevelopModel = null;
    public IDevelopView mDevelopView = null;

    public DevelopPresenter(IDevelopView iDevelopView,String name){
        super();
        this.mDevelopModel = new DevelopModel();
        this.mDevelopView = iDevelopView;
    }
}
