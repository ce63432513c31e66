package com.server.auditor.ssh.client.models.properties;

import com.server.auditor.ssh.client.models.Identity;

import inheritance.TelnetPropertiesResolver;

// Telnet settings of a host or group; resolved group settings also name the group of each value.
public final class TelnetProperties {
    private Integer port;
    private String charset;
    private String colorScheme;
    private Identity identity;
    private final InheritanceData<Integer> portInheritanceData = new InheritanceData<>();
    private final InheritanceData<String> charsetInheritanceData = new InheritanceData<>();
    private final InheritanceData<String> colorSchemeInheritanceData = new InheritanceData<>();

    public final Integer getPort() {
        return this.port;
    }

    public final void setPort(Integer port) {
        this.port = port;
    }

    public final String getCharset() {
        return this.charset;
    }

    public final void setCharset(String charset) {
        this.charset = charset;
    }

    public final String getColorScheme() {
        return this.colorScheme;
    }

    public final void setColorScheme(String colorScheme) {
        this.colorScheme = colorScheme;
    }

    public final Identity getIdentity() {
        return this.identity;
    }

    public final void setIdentity(Identity identity) {
        this.identity = identity;
    }

    public final InheritanceData<Integer> getPortInheritanceData() {
        return this.portInheritanceData;
    }

    public final InheritanceData<String> getCharsetInheritanceData() {
        return this.charsetInheritanceData;
    }

    public final InheritanceData<String> getColorSchemeInheritanceData() {
        return this.colorSchemeInheritanceData;
    }

    // The own charset, else the one the group chain sets.
    public final String getMergedCharset(long groupId) {
        return this.charset != null ? this.charset : TelnetPropertiesResolver.getGroupProperties(groupId).getCharset();
    }

    public static final class InheritanceData<T> {
        private T value;
        private String groupTitle;

        public final T getValue() {
            return this.value;
        }

        public final String getGroupTitle() {
            return this.groupTitle;
        }

        public final void set(T value, String groupTitle) {
            this.value = value;
            this.groupTitle = groupTitle;
        }
    }
}
