/*
 * A typed message contract: a string type and a content payload, plus delivery metadata (time to
 * live, priority, delivery mode, correlation id, guaranteed-delivery flag), each with a getter and
 * setter.
 */
package com.fenrero.android.network.clientchannel;

public interface Message<T> {

	String getType();

	void setType(String type);

	T getContent();

	void setContent(T content);

	long getTtl();

	void setTtl(long ttl);

	int getPriority();

	void setPriority(int priority);

	int getDeliveryMode();

	void setDeliveryMode(int deliveryMode);

	int getCorrelationId();

	void setCorrelationId(int correlationId);

	boolean isGuaranteedDelivery();

	void setGuaranteedDelivery(boolean isGuaranteedDelivery);

}
