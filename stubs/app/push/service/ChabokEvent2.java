// Stand-in for the push SDK's internal event: a JSON payload with what happened to it.
package push.service;

import org.json.JSONObject;

public class ChabokEvent2 {
    public JSONObject data;
    public PushEvent event;

    public ChabokEvent2(JSONObject data, PushEvent event) {
        this.data = data;
        this.event = event;
    }
}
