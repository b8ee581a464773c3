/*
 * Lombok data class sent under umAddressDomain to two api codes in the test.
 */
package cn.com.qj.bff.domain.um;

import lombok.Data;

@Data
public class UmAddressDomain {
    private String userinfoCode;
    private String addressMember;
    private String addressPhone;
    private String addressDetail;
}
