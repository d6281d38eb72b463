/*
 * Keeps one shared ProjectRepository, a BaseActivity subclass, in a static field created on first
 * request.
 */
package com.taldavel.partner.ui.referearn;

import com.taldavel.partner.common.BaseActivity;

public class ProjectRepository extends BaseActivity {

    private static ProjectRepository projectRepository;

    /**
     * Synchronized so two threads calling first cannot each create an instance.
     */
    public static synchronized ProjectRepository getInstance() {
        if (projectRepository == null) {
            projectRepository = new ProjectRepository();
        }
        return projectRepository;
    }
}
