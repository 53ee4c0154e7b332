package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static apiserver.DataStore.text;
import static apiserver.Records.same;

/**
 * Part of the API server stand-in (see ApiServer): cooperating on a building. The building's
 * channel contacts (the developer's people, of a type) are "channelContacts"; a company signs the
 * building's contract with one of them, which adds the pair to "contracts" (the contract's photos,
 * once uploaded, in its photosUrl, comma-separated).
 */
class ContractApi {

    private final DataStore store;

    private ContractApi(DataStore store) {
        this.store = store;
    }

    static void register(ApiServer server) {
        ContractApi api = new ContractApi(server.store());
        server.handle("getMembers", api::getMembers);
        server.handle("getReply", api::getReply);
        server.handle("buildContractDetail", api::buildContractDetail);
        server.handle("uploadContract", api::uploadContract);
    }

    /** The channel contacts of building buildGroupId of type typeId. */
    private JsonElement getMembers(JsonObject body) {
        JsonArray answer = new JsonArray();
        for (JsonObject contact : store.list("channelContacts")) {
            if (same(contact, "buildGroupId", text(body, "buildGroupId")) && same(contact, "typeId", text(body, "typeId"))) {
                answer.add(contact);
            }
        }
        return answer;
    }

    private JsonObject company(JsonObject body) {
        JsonObject account = Records.account(store, body, "accountId");
        if (text(account, "companyId") == null) {
            throw new ApiServer.Refused("您还没有公司认证!");
        }
        return account;
    }

    private JsonObject contractOf(String companyId, String buildingId) {
        for (JsonObject contract : store.list("contracts")) {
            if (same(contract, "companyId", companyId) && same(contract, "buildingGroupId", buildingId)) {
                return contract;
            }
        }
        return null;
    }

    private JsonObject answer(JsonObject contract) {
        JsonObject answer = new JsonObject();
        answer.add("id", contract.get("id"));
        answer.addProperty("contractUrl", text(Records.settings(store), "h5Url") + "contract/"
                + text(contract, "buildingGroupId") + "?contractId=" + text(contract, "id"));
        return answer;
    }

    /**
     * The company of accountId signs the contract of building buildingGroupId with its channel
     * contact memberId (0: none chosen, the company was invited by the building's administrator).
     */
    private JsonElement getReply(JsonObject body) {
        JsonObject account = company(body);
        String building = text(body, "buildingGroupId");
        if (store.find("buildings", "id", building) == null) {
            throw new ApiServer.Refused("楼盘不存在");
        }
        if (contractOf(text(account, "companyId"), building) != null) {
            throw new ApiServer.Refused("您的公司已与该楼盘合作");
        }
        JsonObject member = store.find("channelContacts", "id", text(body, "memberId"));
        if (!"0".equals(text(body, "memberId")) && (member == null || !same(member, "buildGroupId", building))) {
            throw new ApiServer.Refused("请选择对接人");
        }
        JsonObject contract = new JsonObject();
        contract.add("companyId", account.get("companyId"));
        contract.addProperty("buildingGroupId", Integer.parseInt(building));
        contract.add("accountId", account.get("id"));
        contract.addProperty("memberId", Integer.parseInt(text(body, "memberId")));
        contract.addProperty("createTime", System.currentTimeMillis());
        store.add("contracts", contract);
        return answer(contract);
    }

    /** The contract of accountId's company on building "id", with its uploaded photos: a list of none or one. */
    private JsonElement buildContractDetail(JsonObject body) {
        JsonObject contract = contractOf(text(company(body), "companyId"), text(body, "id"));
        JsonArray answer = new JsonArray();
        if (contract != null) {
            JsonObject item = answer(contract);
            JsonArray photos = new JsonArray();
            String urls = text(contract, "photosUrl");
            for (String url : urls == null || urls.isEmpty() ? new String[0] : urls.split(",")) {
                JsonObject photo = new JsonObject();
                photo.addProperty("picPath", url);
                photos.add(photo);
            }
            item.add("list", photos);
            answer.add(item);
        }
        return answer;
    }

    /** accountId (its token in loginToken) keeps the photos (photosUrl) of its company's signed contract contractId. */
    private JsonElement uploadContract(JsonObject body) {
        JsonObject account = Records.session(store, body, "accountId", "loginToken");
        JsonObject contract = store.find("contracts", "id", text(body, "contractId"));
        if (contract == null || !same(contract, "companyId", text(account, "companyId"))) {
            throw new ApiServer.Refused("合同不存在");
        }
        contract.addProperty("photosUrl", Records.required(body, "photosUrl", "请上传合同照片"));
        return null;
    }
}
