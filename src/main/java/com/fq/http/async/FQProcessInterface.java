/*
 * Receives upload progress as the bytes written divided by the total size.
 */
package com.fq.http.async;

public interface FQProcessInterface {
	public void setProcess(float process);
}
