// Stand-in for the SmartRefreshLayout 1.1 SpinnerStyle: how a header/footer moves. This layout
// translates every header and footer with the drag.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate, FixedBehind
}
