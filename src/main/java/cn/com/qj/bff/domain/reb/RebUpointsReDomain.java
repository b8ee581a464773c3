/*
 * Lombok data class that RebUpointsService binds each page row to.
 */
package cn.com.qj.bff.domain.reb;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class RebUpointsReDomain {
    private String userinfoCode;
    private String memberCode;
    private BigDecimal upointsNum;
}
