package app.checkout.model;

import java.util.List;

public class MessageGroup {

    @SRA.OJW_2("GroupName")
    @SRA.NZV
    public String groupName;
    /**
     * Starts null rather than empty, so check before iterating. The getter returns this same list.
     */
    @SRA.OJW_2("Messages")
    @SRA.NZV
    public List<String> messages = null;

    public String getGroupName() {
        return groupName;
    }

    public List<String> getMessages() {
        return messages;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setMessages(List<String> messages) {
        this.messages = messages;
    }
}
