package com.yqbsoft.laser.service.suppercore.transformer;

import java.util.List;

import lombok.Data;

/**
 * Stand-in for the laser framework's page result: the rows and their total.
 */
@Data
public class SupQueryResult<T> {
    private List<T> list;
    private Long total;
}
