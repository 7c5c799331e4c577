/*
 * Four states of a data load: in progress, failed, empty and loaded.
 */
package com.torravio.commom;

public enum LoadingType {
    LOADING,

    ERROR,

    EMPTY,

    SUCCESS
}
