package com.taldavel.partner.model;

/**
 * Payload of the device-token registration. The view models post an empty instance with the
 * loading, error and failure states; nothing reads a field of it.
 */
public class DeviceRegistretionResponseData {
}
