/*
 * Lombok data class for one user's row of amounts; its field names match those the account-page
 * test reads, such as preAmount and crpLimitAmount.
 */
package cn.com.qj.bff.domain.vd;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class VdFaccountMhDomain {
    private String brandCode;
    private String brandName;
    private String companyTheme;
    private String userinfoCode;
    private String userinfoCompname;
    private BigDecimal preAmount;
    private BigDecimal rebAmount;
    private BigDecimal crpAmount;
    private BigDecimal crpLimitAmount;
}
