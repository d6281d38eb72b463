package com.taldavel.partner.model.reward_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One reward card (scratch card or spin wheel) of the rewards list, also the card a processed
 * card comes back as and the shape of each entry of its "rewards" list. Serializable so a card can
 * travel to the spin screen as the "wheel_data" extra.
 */
public class Datum implements Serializable {

    /**
     * Primitive long: callers pass it on as a long extra and a long path id.
     */
    @SerializedName("id")
    @Expose
    private long id;
    /**
     * "unused-card" or "won-card".
     */
    @SerializedName("card_type")
    @Expose
    private String cardType;
    /**
     * What the card or reward is: "spin-wheel", "voucher", "cash", "wsp", "wrp" or a physical
     * prize.
     */
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("source")
    @Expose
    private String source;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("image_url")
    @Expose
    private String imageUrl;
    @SerializedName("image_url_new")
    @Expose
    private String imageUrlNew;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("display_name")
    @Expose
    private String displayName;
    /**
     * Shown as given after or before its unit, for example "100".
     */
    @SerializedName("value")
    @Expose
    private String value;
    @SerializedName("winning_date")
    @Expose
    private String winningDate;
    @SerializedName("reward_id")
    @Expose
    private Integer rewardId;
    @SerializedName("processed")
    @Expose
    private Boolean processed;
    @SerializedName("processed_at")
    @Expose
    private String processedAt;
    /**
     * Boxed Booleans: callers unbox them in if conditions, so a missing key throws there.
     */
    @SerializedName("won")
    @Expose
    private Boolean won;
    @SerializedName("can_claim")
    @Expose
    private Boolean can_claim;
    @SerializedName("is_claimed")
    @Expose
    private Boolean is_claimed;
    /**
     * Read back as an int extra by the claimed-prize screen.
     */
    @SerializedName("claim_id")
    @Expose
    private Integer claim_id;
    /**
     * What an unused card holds; null and empty lists mean different things to the dialog.
     */
    @SerializedName("rewards")
    @Expose
    private List<Datum> rewards;
    @SerializedName("spin_wheel_options")
    @Expose
    private List<SpinWheelOption> spinWheelOptions;
    /**
     * Id of the option the wheel has to stop on.
     */
    @SerializedName("spin_wheel_winning_id")
    @Expose
    private Integer spinWheelWinningId;
    /**
     * Row of this card in the list on screen, set by the app, not sent by the server.
     */
    private int position;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSource() {
        return source;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrlNew() {
        return imageUrlNew;
    }

    public void setImageUrlNew(String imageUrlNew) {
        this.imageUrlNew = imageUrlNew;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getWinningDate() {
        return winningDate;
    }

    public void setWinningDate(String winningDate) {
        this.winningDate = winningDate;
    }

    public Integer getRewardId() {
        return rewardId;
    }

    public void setRewardId(Integer rewardId) {
        this.rewardId = rewardId;
    }

    public Boolean getProcessed() {
        return processed;
    }

    public void setProcessed(Boolean processed) {
        this.processed = processed;
    }

    public String getProcessedAt() {
        return processedAt;
    }

    public void setProcessedAt(String processedAt) {
        this.processedAt = processedAt;
    }

    public Boolean getWon() {
        return won;
    }

    public Boolean getCan_claim() {
        return can_claim;
    }

    public void setCan_claim(Boolean can_claim) {
        this.can_claim = can_claim;
    }

    public Boolean getIs_claimed() {
        return is_claimed;
    }

    public void setIs_claimed(Boolean is_claimed) {
        this.is_claimed = is_claimed;
    }

    public Integer getClaim_id() {
        return claim_id;
    }

    public void setClaim_id(Integer claim_id) {
        this.claim_id = claim_id;
    }

    public List<Datum> getRewards() {
        return rewards;
    }

    public List<SpinWheelOption> getSpinWheelOptions() {
        return spinWheelOptions;
    }

    public Integer getSpinWheelWinningId() {
        return spinWheelWinningId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
