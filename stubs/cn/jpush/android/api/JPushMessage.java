// Stand-in for the JPush tag/alias operation result.
package cn.jpush.android.api;

public class JPushMessage {
}
