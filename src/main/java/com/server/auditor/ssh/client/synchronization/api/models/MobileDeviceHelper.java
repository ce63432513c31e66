/*
 * Declares an empty final type with no fields or methods.
 */
package com.server.auditor.ssh.client.synchronization.api.models;

public final class MobileDeviceHelper {
}
