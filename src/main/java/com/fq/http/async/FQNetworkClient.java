/*
 * Empty interface that FQHttpClient implements; it declares no methods.
 */
package com.fq.http.async;

public interface FQNetworkClient {
}
