/*
 * Lombok bean binding a reply's success, msg and dataObj fields; dataObj stays untyped.
 */
package cn.com.qj.bff.core.bean;

import lombok.Data;

/**
 * 返回前端的JSON结果
 */
@Data
public class HtmlJsonReBean {
    private boolean success;
    private String msg;
    private Object dataObj;
}
