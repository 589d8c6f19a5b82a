/*
 * Fixes the two output formats that a run can write to a file.
 */
package com.beltero.testtask;

public enum Format {
    JSON,
    CSV
}
