/*
 * Request bean carrying one invitation code, which stays null until setInvitationCode is called
 * and is stored without trimming or checks.
 */
package com.ixvifen.epassplus.mvp.model.entity.active;

/**
 * 通过邀请码获取企业信息请求
 */
public class GetCompanyReq {

    private String invitationCode;

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }
}
