/*
 * Credential request exception whose type string is fixed to the provider-configuration constant;
 * only the message varies.
 */
package unnamed;

public final class GetCredentialProviderConfigurationException extends CredentialRequestException {
    public GetCredentialProviderConfigurationException(CharSequence msg) {
        super("androidx.credentials.TYPE_GET_CREDENTIAL_PROVIDER_CONFIGURATION_EXCEPTION", msg);
    }
}
