// Stand-in for the RongCloud IM conversation model (its type names, as used in conversation URIs).
package io.rong.imlib.model;

public class Conversation {

    public enum ConversationType {
        GROUP("group");

        private final String name;

        ConversationType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
