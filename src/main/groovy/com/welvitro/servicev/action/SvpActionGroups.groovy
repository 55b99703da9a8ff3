/*
 * IDs of the action groups whose context menus the ServiceV module shows for its model items.
 */
package com.welvitro.servicev.action

class SvpActionGroups {
    static final String SVP_MODULE_TOP_LEVEL_OPERATION_ACTIONS = 'SvpModuleTopLevelOperationActions'
    static final String SVP_MODULE_TOP_LEVEL_RESOURCE_ACTIONS = 'SvpModuleTopLevelResourceActions'
    static final String SVP_MODULE_TOP_LEVEL_SOAP_RESPONSE_ACTIONS = 'SvpModuleTopLevelSoapResponseActions'
    static final String SVP_MODULE_TOP_LEVEL_REST_RESPONSE_ACTIONS = 'SvpModuleTopLevelRestResponseActions'
}
