/*
 * Adds no fields; used as the row class of UmUserinfoQuaService pages.
 */
package cn.com.qj.bff.domain.um;

public class UmUserinfoQuaReDomain extends UmUserinfoQuaDomain {
}
