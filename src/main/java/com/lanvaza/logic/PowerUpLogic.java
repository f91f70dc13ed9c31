/*
 * Builds the power-ups shown for a project by combining the full power-up catalog with the
 * project's application state. getProjectPowerUps zips the two repo streams.
 * setPowerUpsOrderAndOpen copies order and an opened flag onto catalog entries whose names match a
 * project application, and makeProjectPowerUps keeps only entries whose status is "online". The
 * type constants are also read by ProjectTemplateLogic to group applications.
 */
package com.lanvaza.logic;

import com.lanvaza.model.PowerUp;
import com.lanvaza.model.Project;
import com.lanvaza.model.response.ApplicationResponse;
import com.lanvaza.repo.PowerUpRepo;
import com.lanvaza.repo.RepoFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.functions.Func2;

public class PowerUpLogic {

    /**
     * Codes compared with an application's getType(); ENTERPRISE_INTEGRATION_TYPE is the code that
     * can keep a matched power-up closed.
     */
    public static final int COMMON_INTEGRATION_TYPE = 0;
    public static final int NAVIGATION_TYPE = 1;
    public static final int ENTERPRISE_INTEGRATION_TYPE = 2;

    private PowerUpRepo powerUpRepo;

    public PowerUpLogic() {
        powerUpRepo = RepoFactory.createPowerUpRepo();
    }

    public Observable<List<PowerUp>> getProjectPowerUps(final Project project) {
        // zip emits only once both the project's state response and the catalog have produced a
        // value.
        return Observable.zip(powerUpRepo.getPowerUpState(project.get_id()), powerUpRepo.getPowerUps(),
                new Func2<ApplicationResponse, List<PowerUp>, List<PowerUp>>() {
                    @Override
                    public List<PowerUp> call(ApplicationResponse applicationResponse, List<PowerUp> powerUps) {
                        List<PowerUp> generatedPowerUps = setPowerUpsOrderAndOpen(applicationResponse, powerUps, project);
                        return makeProjectPowerUps(generatedPowerUps);
                    }
                }
        );
    }

    /**
     * Mutates the PowerUp objects in place. A matched power-up takes the application's order and
     * is marked opened, unless its application is enterprise-integration and
     * ProjectLogic.isUserStandard(project) holds, in which case it stays closed. Unmatched
     * power-ups keep the fields they came with.
     */
    private List<PowerUp> setPowerUpsOrderAndOpen(ApplicationResponse applicationResponse, List<PowerUp> allPowerUps,
            Project project) {
        if (allPowerUps == null || allPowerUps.size() == 0) {
            // A null or empty catalog becomes an empty list, so the loop does nothing.
            allPowerUps = Collections.emptyList();
        }

        List<ApplicationResponse.ApplicationsEntity> applicationsEntities = applicationResponse.getApplications();
        if (applicationsEntities != null && applicationsEntities.size() > 0) {
            for (PowerUp powerUp : allPowerUps) {
                for (ApplicationResponse.ApplicationsEntity applicationsEntity : applicationsEntities) {
                    if (powerUp.getName().equals(applicationsEntity.getName())) {
                        powerUp.setOrder(applicationsEntity.getOrder());
                        powerUp.setIsOpend(true);
                        if (applicationsEntity.getType() == ENTERPRISE_INTEGRATION_TYPE &&
                                ProjectLogic.isUserStandard(project)) {
                            powerUp.setIsOpend(false);
                        }
                        // Only the first application with a matching name is applied to each
                        // power-up.
                        break;
                    }
                }
            }
        }

        return allPowerUps;
    }

    private List<PowerUp> makeProjectPowerUps(List<PowerUp> powerUps) {
        // Returns null, not an empty list, when the input is null or empty. A non-empty input with
        // no online entries gives an empty list.
        if (powerUps == null || powerUps.size() == 0) return null;

        List<PowerUp> projectPowerUps = new ArrayList<PowerUp>();
        for (PowerUp powerUp : powerUps) {
            // Keeps only entries whose status is exactly "online", in incoming order.
            if ("online".equals(powerUp.getStatus())) {
                powerUp.setName(powerUp.getName());
                powerUp.setWriteTime(powerUp.getWriteTime());
                powerUp.setType(powerUp.getType());
                powerUp.set_id(powerUp.get_id());
                powerUp.setOrder(powerUp.getOrder());
                powerUp.setStatus("online");
                powerUp.setTitle(powerUp.getTitle());
                powerUp.setIsOpend(powerUp.isOpend());
                projectPowerUps.add(powerUp);
            }
        }

        return projectPowerUps;
    }
}
