/*
 * Two company kinds, coded 0 and 1 in the public value field.
 */
package com.torravio.commom;


public enum CompanyType {
    IS_THIRD_PART(0),
    NOT_THIRD_PART(1);

    public int value;

    CompanyType(int value) {
        this.value = value;
    }
}
