/*
 * Wraps a single token string, which can be set only by reflection since there is no setter.
 */
package app.shop.bean;

public class AuthToken {
    private String token;

    public String getToken() {
        return token;
    }
}
