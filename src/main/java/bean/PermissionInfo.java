/*
 * Holds one permission-list row: the title and permission name are fixed at construction, and only
 * the description can be replaced later, through its setter.
 */
package bean;

public class PermissionInfo {
    private final String title; // 权限标题
    private final String permission; // 权限名
    private String description; // 权限描述

    public PermissionInfo(String title, String permission, String description) {
        this.title = title;
        this.permission = permission;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getPermission() {
        return permission;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
