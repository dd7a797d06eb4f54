package com.pellatec.smallcredit.ui.activities.empower;

import com.pellatec.smallcredit.model.AuthProtocolsDto;
import com.pellatec.smallcredit.model.CreditAgencyAuthorizeDto;
import com.pellatec.smallcredit.modules.apis.dtos.ResultData;

import java.util.ArrayList;
import java.util.List;

public interface ProtocolAuthView {

    /** The agencies authorised, with their tokens; null when the server could not be reached. */
    void onAuthorizeResult(ResultData<List<CreditAgencyAuthorizeDto>> result);

    /** The agencies' protocols; null when the server could not be reached. */
    void onProtocolsResult(ResultData<ArrayList<AuthProtocolsDto>> result);
}
