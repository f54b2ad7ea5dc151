package games.my.mrgs.coppa;

/**
 * The COPPA flow's settings: the page files (assets) for the birthday, e-mail, check and restrict
 * steps, and whether an under-age user is restricted.
 */
public interface MRGSCOPPAParameters {
    String getBirthdayFile();

    void setBirthdayFile(String birthdayFile);

    String getEmailFile();

    void setEmailFile(String emailFile);

    String getCheckFile();

    void setCheckFile(String checkFile);

    String getRestrictFile();

    void setRestrictFile(String restrictFile);

    boolean isRestrictEnabled();

    void setRestrictEnabled(boolean restrictEnabled);
}
