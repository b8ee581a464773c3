/*
 * Lombok data class sent under activeDomain in the exchange test.
 */
package cn.com.qj.bff.domain.mh;

import lombok.Data;

@Data
public class ActiveDomain {
    private String userinfoCode;
    private String memberCode;
    private String activeResult;
}
