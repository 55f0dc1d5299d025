// Stand-in for the RongCloud IM message model.
package io.rong.imlib.model;

public class Message {
}
