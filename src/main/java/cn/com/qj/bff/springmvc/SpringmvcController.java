/*
 * Base for MVC controllers: subclasses name a context and get a logger plus a helper that flattens
 * request parameters into a map.
 */
package cn.com.qj.bff.springmvc;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.LoggerFactory;

public abstract class SpringmvcController {
    /**
     * getClass() gives the concrete subclass, so entries are logged under the controller's own
     * name.
     */
    protected final Logger logger = new Logger(getClass());

    protected abstract String getContext();

    /**
     * 请求参数转为Map
     */
    protected Map<String, Object> assemMapParam(HttpServletRequest request) {
        Map<String, Object> map = new HashMap<>();
        // getParameter keeps only the first value of a repeated parameter, so ?a=1&a=2 maps a to
        // "1"; a request with no parameters gives an empty map.
        for (String name : Collections.list(request.getParameterNames())) {
            map.put(name, request.getParameter(name));
        }
        return map;
    }

    protected static class Logger {
        private final org.slf4j.Logger log;

        Logger(Class<?> clazz) {
            log = LoggerFactory.getLogger(clazz);
        }

        public void info(String code, String msg) {
            log.info("{}: {}", code, msg);
        }
    }
}
