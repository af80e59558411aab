/*
 * Pairs a login name with its list of sub-account names. The setter stores the list it is given,
 * not a copy, so later changes to that list show through getSubAccounts; the list is null when
 * never set.
 */
package com.ixvifen.epassplus.mvp.model.entity;

import java.util.List;

/**
 * 应用子账号查询返回
 */
public class GetAppSubaccountRsp {

    private List<String> subAccounts;
    private String loginName;

    public List<String> getSubAccounts() {
        return subAccounts;
    }

    public void setSubAccounts(List<String> subAccounts) {
        this.subAccounts = subAccounts;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }
}
