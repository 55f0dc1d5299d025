// Stand-in for the RongCloud IM conversation (chat) fragment: a plain fragment with no view, as no IM service is reachable here.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.support.v4.app.Fragment;

public class ConversationFragment extends Fragment {

    public void setUri(Uri uri) {
    }
}
