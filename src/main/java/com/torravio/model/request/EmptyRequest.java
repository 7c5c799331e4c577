/*
 * Declares no fields or members, so an instance carries no data.
 */
package com.torravio.model.request;

public class EmptyRequest {
}
