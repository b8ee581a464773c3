/*
 * Lombok data class of user fields, inherited unchanged by UmUserinfoQuaReDomain.
 */
package cn.com.qj.bff.domain.um;

import lombok.Data;

@Data
public class UmUserinfoQuaDomain {
    private String userinfoCode;
    private String userinfoCompname;
    private String userinfoQuaUrl;
    private String userinfoQuaVaule;
    private String userinfoQuaVaule2;
}
