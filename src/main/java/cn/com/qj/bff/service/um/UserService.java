/*
 * Registers a repository bean that has no methods and sends no requests.
 */
package cn.com.qj.bff.service.um;

import org.springframework.stereotype.Repository;

@Repository
public class UserService {
}
