/*
 * Binder-style interface (it extends IInterface) for a measurement service. Most calls carry an
 * AppMetadata for the calling app. The methods cover session reset and end, listener registration,
 * event logging, user and conditional properties, event parameters and app instance id lookup.
 */
package app.bridge;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface IMeasurementService extends IInterface {

void resetSession(AppMetadata appMetadata);

void registerListener(AppMetadata appMetadata);

byte[] getEventBundleBytes(EventParcel eventParcel, String packageName);

void endSession(AppMetadata appMetadata);

/**
 * Unlike logEventPayload, this takes the event fields and an explicit timestamp directly instead
 * of an EventParcel and AppMetadata.
 */
void logEventWithTimestamp(long timestamp, String name, String origin, String packageName);

List getConditionalProperties(String packageName, String origin, String name);

List getUserProperties(String packageName, String name, AppMetadata appMetadata);

String getAppInstanceId(AppMetadata appMetadata);

void setConditionalProperty(ConditionalPropertyParcel conditionalProperty, AppMetadata appMetadata);

List getFilteredUserProperties(String packageName, String origin, boolean includeInternal, AppMetadata appMetadata);

List getUserPropertiesFromSource(String packageName, String origin, String name, boolean includeInternal);

void initialize(AppMetadata appMetadata);

void setUserProperty(UserAttributeParcel userAttribute, AppMetadata appMetadata);

void logEventPayload(EventParcel eventParcel, AppMetadata appMetadata);

void setEventParameters(Bundle parameters, AppMetadata appMetadata);
}
