/*
 * Holds one read-only flag from the has_team field, exposed as isHasTeam.
 */
package app.shop.bean;

public class TeamStatus {
    private boolean has_team;

    public boolean isHasTeam() {
        return has_team;
    }
}
