// Stand-in for the push SDK's MQTT layer: Eclipse Paho's MqttClient under the names PushServiceManager uses.
package push.service;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttClientPersistence;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

public class MqttLib {

    public static class MqttException extends org.eclipse.paho.client.mqttv3.MqttException {
        public MqttException(org.eclipse.paho.client.mqttv3.MqttException cause) {
            super(cause.getReasonCode(), cause);
        }
    }

    public static class Message extends MqttMessage {
        public Message(byte[] payload) {
            super(payload);
        }
    }

    public interface DeliveryToken {
        /** Null once the broker has the message. */
        Message getMessage() throws MqttException;

        int getMessageId();

        String[] getTopics();
    }

    public interface MqttCallback {
        void connectionLost(Throwable cause);

        void deliveryComplete(DeliveryToken token);

        void messageArrived(String topic, Message message) throws Exception;
    }

    public static class ConnectOptions extends MqttConnectOptions {
        /** The protocol level: 3 is MQTT 3.1, 4 is MQTT 3.1.1. */
        public void setBrokerVersion(int version) {
            setMqttVersion(version);
        }
    }

    public interface Client {
        void connect(ConnectOptions options) throws org.eclipse.paho.client.mqttv3.MqttException;

        void disconnect(long quiesceTimeout) throws org.eclipse.paho.client.mqttv3.MqttException;

        void close() throws org.eclipse.paho.client.mqttv3.MqttException;

        boolean isConnected();

        void setCallback(MqttCallback callback);

        void sendKeepAlive() throws org.eclipse.paho.client.mqttv3.MqttException;

        void subscribe(String topic, int qos) throws org.eclipse.paho.client.mqttv3.MqttException;

        void subscribe(String[] topics, int[] qos) throws org.eclipse.paho.client.mqttv3.MqttException;

        void publish(String topic, byte[] payload, int qos, boolean retained) throws org.eclipse.paho.client.mqttv3.MqttException;
    }

    public static class ClientImpl extends MqttClient implements Client {

        public ClientImpl(String serverUri, String clientId, MqttClientPersistence persistence)
                throws org.eclipse.paho.client.mqttv3.MqttException {
            // Unsent messages are kept by PushServiceManager's offline cache, so memory is enough here.
            super(serverUri, clientId, persistence != null ? persistence : new MemoryPersistence());
        }

        @Override
        public void connect(ConnectOptions options) throws org.eclipse.paho.client.mqttv3.MqttException {
            super.connect(options);
        }

        @Override
        public void sendKeepAlive() throws org.eclipse.paho.client.mqttv3.MqttException {
            aClient.checkPing(null, null);
        }

        @Override
        public void setCallback(final MqttCallback callback) {
            super.setCallback(new org.eclipse.paho.client.mqttv3.MqttCallback() {
                @Override
                public void connectionLost(Throwable cause) {
                    callback.connectionLost(cause);
                }

                @Override
                public void messageArrived(String topic, MqttMessage message) throws Exception {
                    // Only the payload is carried over: the new Message has Paho's defaults (QoS
                    // 1, not retained, not a duplicate) whatever the broker sent, so a listener
                    // here cannot tell a retained message from a fresh one, unlike Paho's own
                    // callback, which gets the message with its flags.
                    callback.messageArrived(topic, new Message(message.getPayload()));
                }

                @Override
                public void deliveryComplete(final IMqttDeliveryToken token) {
                    callback.deliveryComplete(new DeliveryToken() {
                        @Override
                        public Message getMessage() throws MqttException {
                            try {
                                MqttMessage message = token.getMessage();
                                return message == null ? null : new Message(message.getPayload());
                            } catch (org.eclipse.paho.client.mqttv3.MqttException e) {
                                throw new MqttException(e);
                            }
                        }

                        @Override
                        public int getMessageId() {
                            return token.getMessageId();
                        }

                        @Override
                        public String[] getTopics() {
                            return token.getTopics();
                        }
                    });
                }
            });
        }
    }
}
