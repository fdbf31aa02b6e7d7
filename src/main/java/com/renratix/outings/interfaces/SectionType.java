package com.renratix.outings.interfaces;

/**
 * One section of a team score card: a player's row (object is the PlayerObject) or the team's
 * gross or net total row (object is the ScorecardTeamObject).
 */
public class SectionType {

    public enum sectionTypes {
        SectionTypesPlayer,
        SectionTypesGross,
        SectionTypesNet
    }

    public sectionTypes type;
    public Object object;
}
