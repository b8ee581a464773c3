/*
 * Lombok data class for the rows of the clear-goods page that the test filters by userinfoCode.
 */
package cn.com.qj.bff.domain.reb;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class RebUpointsCleargoodsReDomain {
    private String userinfoCode;
    private String memberCode;
    private String goodsCode;
    private String goodsName;
    private BigDecimal upointsNum;
}
