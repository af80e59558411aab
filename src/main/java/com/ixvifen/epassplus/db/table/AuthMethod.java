/*
 * Links three Strings (module code, auth chain code and auth type) under an optional Long id in a
 * mutable bean. The three-argument constructor leaves id null until setId is called. The
 * four-argument one sets every field, and the no-arg one leaves all of them null.
 */
package com.ixvifen.epassplus.db.table;

public class AuthMethod {

    private Long id;

    private String moduleCode;

    private String authChainCode;

    private String authType;

    /**
     * All three parameters are Strings, so passing them out of order still compiles and silently
     * swaps the fields.
     */
    public AuthMethod(String moduleCode, String authChainCode, String authType) {
        this.moduleCode = moduleCode;
        this.authChainCode = authChainCode;
        this.authType = authType;
    }

    public AuthMethod(Long id, String moduleCode, String authChainCode, String authType) {
        this.id = id;
        this.moduleCode = moduleCode;
        this.authChainCode = authChainCode;
        this.authType = authType;
    }

    public AuthMethod() {

    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getModuleCode() {
        return moduleCode;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    public String getAuthChainCode() {
        return authChainCode;
    }

    public void setAuthChainCode(String authChainCode) {
        this.authChainCode = authChainCode;
    }

    public String getAuthType() {
        return authType;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }
}
