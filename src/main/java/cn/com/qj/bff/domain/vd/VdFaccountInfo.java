/*
 * Lombok data class that VdFaccountOuterService binds each page row to.
 */
package cn.com.qj.bff.domain.vd;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class VdFaccountInfo {
    private String merchantCode;
    private String memberCode;
    private BigDecimal faccountAmount;
}
