/*
 * Holds a notice's type, message and priority, the priority taken from the type when the notice is
 * made. copy builds a new notice from type and message, then carries the current priority over, so
 * a priority changed through setPriority survives the copy.
 */
package com.norderia.iOnRoad.core.models;

import com.norderia.iOnRoad.core.models.structes.ENotificationTypes;
import com.norderia.iOnRoad.core.models.structes.ENotificationTypes.ENotificationPriorities;

/**
 * One notice of the notifications centre. Two notices are equal when they are of the same type,
 * whatever their message, so the queue holds one notice a type. A notice without a type (no
 * weather yet) has no priority.
 */
public class NotificationModel {
	private ENotificationTypes type;
	private String message;
	private ENotificationPriorities priority;

	public NotificationModel(ENotificationTypes type, String message) {
		this.type = type;
		this.message = message;
		// A null type gives a null priority instead of calling GetPriority on null.
		this.priority = type == null ? null : type.GetPriority();
	}

	public ENotificationTypes getType() { return type; }
	/**
	 * Changing the type leaves priority as it was; call setPriority too if the priority should
	 * follow the new type.
	 */
	public void setType(ENotificationTypes type) { this.type = type; }
	public String getMessage() { return message; }
	public void setMessage(String message) { this.message = message; }
	public ENotificationPriorities getPriority() { return priority; }
	public void setPriority(ENotificationPriorities priority) { this.priority = priority; }

	public NotificationModel copy() {
		NotificationModel copy = new NotificationModel(type, message);
		// Without this line the copy would get the type's default priority and lose any
		// setPriority change.
		copy.priority = priority;
		return copy;
	}

	@Override
	public boolean equals(Object other) {
		// Compares types with ==, ignoring message and priority; two notices whose types are both
		// null are equal.
		return other instanceof NotificationModel && ((NotificationModel) other).type == type;
	}

	@Override
	public int hashCode() {
		// A null type hashes to 0, which keeps equal notices with null types on the same hash.
		return type == null ? 0 : type.hashCode();
	}
}
